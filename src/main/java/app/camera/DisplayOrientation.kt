package app.camera

/** Which side of the device is up, from the orientation sensor. */
enum class DisplayOrientation { UP, RIGHT, DOWN, LEFT }
