package com.pritarel.tma.base.models.cartSession

/** The body of the cart session calls; the app sets none of its fields. */
class CartSessionRequest
