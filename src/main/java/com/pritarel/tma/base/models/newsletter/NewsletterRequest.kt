package com.pritarel.tma.base.models.newsletter

/** The body of the newsletter subscription; the app sets none of its fields. */
class NewsletterRequest
