package app.bottomsheet

/** Height of a TMABottomSheet: its content's own, three quarters or nearly all of the screen. */
enum class SheetType { Small, Medium, Large }
