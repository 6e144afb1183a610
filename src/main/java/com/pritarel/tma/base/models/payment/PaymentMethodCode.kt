package com.pritarel.tma.base.models.payment

/** Card brands that payments accept, with the code each is sent under. */
enum class PaymentMethodCode(val value: String) {
    VISA("VI"),
    MASTER("MA"),
    AMEX("AX"),
    DINERS("DI"),
    DISCOVER("DS"),
    JCB("JC"),
    MAESTRO("MI"),
    UATP("TP"),
    MIR("MIR"),
    HUMO("HUMO"),
    UZCARD("UZCARD"),
}
