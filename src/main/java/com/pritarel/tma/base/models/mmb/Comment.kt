/*
 * Wraps nullable text, and toString returns that text or "" when it is null.
 */
package com.pritarel.tma.base.models.mmb

class Comment(var text: String? = "") {
  override fun toString() = text ?: ""
}
