package com.pritarel.tma.base.models.language

/** The app's languages; value is the language code that is saved and sent. */
enum class LangCode(val value: String) {
    EN("en"),
    ENHK("en-HK"),
    RO("ro"),
    RU("ru"),
    ES("es"),
    HY("hy"),
    IT("it"),
    FR("fr"),
    DE("de"),
    SV("sv"),
    UK("uk"),
    UZ("uz")
}
