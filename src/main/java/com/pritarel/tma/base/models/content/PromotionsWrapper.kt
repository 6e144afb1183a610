/*
 * Wraps a list of promotions, and its companion builds a sample holding three generated
 * promotions.
 */
package com.pritarel.tma.base.models.content

data class PromotionsWrapper(
    val promotions: ArrayList<Promotion> = arrayListOf<Promotion>()
) {
    companion object {
        /**
         * Fills every text field with i and sets order to i, so getSamplePromotion(2) gives title
         * "Promtion 2" and order 2.
         */
        private fun getSamplePromotion(i: Int) =
            Promotion(
                title = "Promtion $i",
                message = "sample promotion $i",
                summary = "sample summary $i",
                image = "https://www.google.com/images/branding/googlelogo/2x/googlelogo_color_272x92dp.png",
                detailImages = arrayListOf(
                    "https://www.google.com/images/branding/googlelogo/2x/googlelogo_color_272x92dp.png",
                    "https://www.google.com/images/branding/googlelogo/2x/googlelogo_color_272x92dp.png",
                    "https://www.google.com/images/branding/googlelogo/2x/googlelogo_color_272x92dp.png"
                ),
                link = "https://www.google.com/images/branding/googlelogo/2x/googlelogo_color_272x92dp.png",
                linkText = "https://www.google.com/images/branding/googlelogo/2x/googlelogo_color_272x92dp.png",
                order = i
            )

        /**
         * A getter rather than a stored value: each access builds a new wrapper and list, so
         * changes to one result never reach the next.
         */
        val sample: PromotionsWrapper
            get() = PromotionsWrapper(promotions = arrayListOf<Promotion>().apply {
                // Insertion order matches the order values 1, 2, 3.
                add(getSamplePromotion(1))
                add(getSamplePromotion(2))
                add(getSamplePromotion(3))
            }
            )

    }
}
