/*
 * An empty declaration, so its instances carry no state and add no behaviour.
 */
package com.pritarel.tma.base.models.barclays

class BarclayProductAttribute
