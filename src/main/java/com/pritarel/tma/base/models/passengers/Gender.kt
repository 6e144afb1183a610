package com.pritarel.tma.base.models.passengers

/**
 * A passenger's gender as the forms select it; the name is the value stored on the profile.
 */
enum class Gender {
    Male,
    Female
}
