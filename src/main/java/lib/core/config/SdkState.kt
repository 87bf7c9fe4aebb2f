package lib.core.config

object SdkState {
    /**
     * Lets Java read and write it as static accessors, without the object's instance.
     */
    @JvmStatic
    var sdkFlag = false
}
