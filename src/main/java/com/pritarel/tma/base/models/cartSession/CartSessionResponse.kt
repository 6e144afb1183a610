package com.pritarel.tma.base.models.cartSession

/** The answer of setCartSession; the app reads none of its fields. */
class CartSessionResponse
