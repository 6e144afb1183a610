package app.compose

/** Default factory for [LocalDispatcherOwner]; always yields null. */
object NullLambda : () -> Any? {
    /**
     * A null default lets currentDispatcherOwner tell that none was provided.
     */
    override fun invoke(): Any? = null
}
