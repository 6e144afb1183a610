/*
 * Names a booking by record locator and last name and lists the comments to add to it, which
 * default to none.
 */
package com.pritarel.tma.base.models.mmb

class AddCommentRequest(
    val recordLocator: String = "",
    val lastName: String = "",
    val comments: List<Comment> = emptyList()
)
