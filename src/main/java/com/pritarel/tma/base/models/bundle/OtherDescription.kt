package com.pritarel.tma.base.models.bundle

/**
 * The add-on's secondary description.
 */
class OtherDescription
