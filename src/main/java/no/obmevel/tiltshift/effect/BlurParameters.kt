/*
 * Holds the tilt-shift blur settings as an immutable value with defaults, and each with function
 * returns a copy with one setting changed. Every with function except withAngle clamps its input
 * to the bounds in the companion, while the constructor and copy accept any value.
 */
package no.obmevel.tiltshift.effect

/**
 * Parameters for the TiltShift blur effect.
 */
data class BlurParameters(
    val mode: BlurMode = BlurMode.LINEAR,

    /** Rotation angle */
    val angle: Float = 0f,

    /** Position X (0.0 to 1.0) */
    val positionX: Float = 0.5f,

    /** Position Y (0.0 to 1.0) */
    val positionY: Float = 0.5f,

    /** Size (0.1 to 0.8) */
    val size: Float = 0.3f,

    /** Blur amount (0.0 to 1.0) */
    val blurAmount: Float = 0.8f,

    /** Falloff (0.1 to 1.0) */
    val falloff: Float = 0.5f,

    /** Aspect ratio (0.3 to 3.0) */
    val aspectRatio: Float = 1.0f
) {
    companion object {
        /**
         * Built from the constructor defaults: linear mode, centred at 0.5, 0.5, with size 0.3 and
         * blur 0.8.
         */
        val DEFAULT = BlurParameters()

        // Constraints
        const val MIN_SIZE = 0.1f
        const val MAX_SIZE = 0.8f
        const val MIN_BLUR = 0.0f
        const val MAX_BLUR = 1.0f
        const val MIN_FALLOFF = 0.1f
        const val MAX_FALLOFF = 1.0f
        const val MIN_ASPECT = 0.3f
        const val MAX_ASPECT = 3.0f
    }

    /**
     * Each axis is clamped on its own, so withPosition(1.4f, -0.2f) gives 1.0 and 0.0.
     */
    fun withPosition(x: Float, y: Float): BlurParameters = copy(
        positionX = x.coerceIn(0f, 1f),
        positionY = y.coerceIn(0f, 1f)
    )

    fun withSize(size: Float): BlurParameters = copy(
        size = size.coerceIn(MIN_SIZE, MAX_SIZE)
    )

    fun withBlurAmount(amount: Float): BlurParameters = copy(
        blurAmount = amount.coerceIn(MIN_BLUR, MAX_BLUR)
    )

    fun withAngle(newAngle: Float): BlurParameters = copy(angle = newAngle)

    fun withFalloff(newFalloff: Float): BlurParameters = copy(
        falloff = newFalloff.coerceIn(MIN_FALLOFF, MAX_FALLOFF)
    )

    fun withAspectRatio(ratio: Float): BlurParameters = copy(
        aspectRatio = ratio.coerceIn(MIN_ASPECT, MAX_ASPECT)
    )
}
