package no.obmevel.tiltshift.effect

import android.content.Context
import android.opengl.GLES11Ext
import android.opengl.GLES20
import no.obmevel.tiltshift.R
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

/**
 * OpenGL ES shader program for tilt-shift blur effect.
 *
 * Loads the vertex and fragment shaders from raw resources, links them
 * into a program and keeps the attribute and uniform locations.
 */
class TiltShiftShader(private val context: Context) {

    /**
     * Stays 0 until initialize() links a program, and is reset to 0 by release(); 0 is never a
     * valid program name in OpenGL ES.
     */
    private var programId: Int = 0
    private var aPositionLocation: Int = 0
    private var aTexCoordLocation: Int = 0
    private var uTextureLocation: Int = 0
    private var uModeLocation: Int = 0
    private var uIsFrontCameraLocation: Int = 0
    private var uAngleLocation: Int = 0
    private var uPositionXLocation: Int = 0
    private var uPositionYLocation: Int = 0
    private var uSizeLocation: Int = 0
    private var uBlurAmountLocation: Int = 0
    private var uFalloffLocation: Int = 0
    private var uAspectRatioLocation: Int = 0
    private var uResolutionLocation: Int = 0
    private var uCosAngleLocation: Int = 0
    private var uSinAngleLocation: Int = 0

    /**
     * Initializes the shader program by compiling vertex and fragment shaders.
     *
     * Must be called on the OpenGL thread.
     */
    fun initialize() {
        val vertexShaderSource = loadShaderSource(R.raw.vertex_shader)
        val fragmentShaderSource = loadShaderSource(R.raw.fragment_shader)

        val vertexShader = compileShader(GLES20.GL_VERTEX_SHADER, vertexShaderSource)
        val fragmentShader = compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentShaderSource)

        programId = GLES20.glCreateProgram()
        GLES20.glAttachShader(programId, vertexShader)
        GLES20.glAttachShader(programId, fragmentShader)
        GLES20.glLinkProgram(programId)

        // Linking can fail even when both shaders compiled, so the status is checked here; on
        // failure the program is deleted before throwing, leaving programId pointing at a deleted
        // name.
        val linkStatus = IntArray(1)
        GLES20.glGetProgramiv(programId, GLES20.GL_LINK_STATUS, linkStatus, 0)
        if (linkStatus[0] == GLES20.GL_FALSE) {
            val log = GLES20.glGetProgramInfoLog(programId)
            GLES20.glDeleteProgram(programId)
            throw RuntimeException("Shader program link failed: $log")
        }

        // Get attribute locations
        aPositionLocation = GLES20.glGetAttribLocation(programId, "aPosition")
        // glGetAttribLocation returns -1 if the linked program has no active attribute of that
        // name.
        aTexCoordLocation = GLES20.glGetAttribLocation(programId, "aTexCoord")

        // Get uniform locations
        uTextureLocation = GLES20.glGetUniformLocation(programId, "uTexture")
        // A uniform the compiler optimised away yields -1, and glUniform calls on -1 are silently
        // ignored.
        uModeLocation = GLES20.glGetUniformLocation(programId, "uMode")
        uIsFrontCameraLocation = GLES20.glGetUniformLocation(programId, "uIsFrontCamera")
        uAngleLocation = GLES20.glGetUniformLocation(programId, "uAngle")
        uPositionXLocation = GLES20.glGetUniformLocation(programId, "uPositionX")
        uPositionYLocation = GLES20.glGetUniformLocation(programId, "uPositionY")
        uSizeLocation = GLES20.glGetUniformLocation(programId, "uSize")
        uBlurAmountLocation = GLES20.glGetUniformLocation(programId, "uBlurAmount")
        uFalloffLocation = GLES20.glGetUniformLocation(programId, "uFalloff")
        uAspectRatioLocation = GLES20.glGetUniformLocation(programId, "uAspectRatio")
        uResolutionLocation = GLES20.glGetUniformLocation(programId, "uResolution")
        uCosAngleLocation = GLES20.glGetUniformLocation(programId, "uCosAngle")
        uSinAngleLocation = GLES20.glGetUniformLocation(programId, "uSinAngle")

        // Clean up shaders (now linked into program)
        GLES20.glDeleteShader(vertexShader)
        // Deletion is deferred while the shaders stay attached, so the linked program keeps
        // working.
        GLES20.glDeleteShader(fragmentShader)
    }

    /**
     * Activates the shader program and sets all uniforms.
     *
     * Must be called on the OpenGL thread before drawing.
     *
     * @param textureId The external texture ID from camera
     * @param params Current blur parameters
     * @param frameWidth Frame width in pixels
     * @param frameHeight Frame height in pixels
     * @param isFrontCamera Whether the frame comes from the front camera
     */
    fun use(textureId: Int, params: BlurParameters, frameWidth: Int, frameHeight: Int, isFrontCamera: Boolean = false) {
        GLES20.glUseProgram(programId)

        // Bind texture
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        // Camera frames arrive as an external OES texture, so binding to GL_TEXTURE_2D would not
        // sample them.
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId)
        // Tells the sampler to read from unit 0, matching the glActiveTexture call above.
        GLES20.glUniform1i(uTextureLocation, 0)

        // Set uniforms
        GLES20.glUniform1i(uModeLocation, if (params.mode == BlurMode.RADIAL) 1 else 0)
        GLES20.glUniform1i(uIsFrontCameraLocation, if (isFrontCamera) 1 else 0)
        GLES20.glUniform1f(uAngleLocation, params.angle)
        GLES20.glUniform1f(uPositionXLocation, params.positionX)
        GLES20.glUniform1f(uPositionYLocation, params.positionY)
        GLES20.glUniform1f(uSizeLocation, params.size)
        GLES20.glUniform1f(uBlurAmountLocation, params.blurAmount)
        GLES20.glUniform1f(uFalloffLocation, params.falloff)
        GLES20.glUniform1f(uAspectRatioLocation, params.aspectRatio)
        GLES20.glUniform2f(uResolutionLocation, frameWidth.toFloat(), frameHeight.toFloat())

        // Negate the angle for front camera, then rotate it by a quarter turn
        val effectiveAngle = if (isFrontCamera)
            -params.angle - (PI.toFloat() / 2f)
        else
            params.angle + (PI.toFloat() / 2f)

        // Precomputed on the CPU so the shader need not evaluate sin and cos per fragment. For
        // angle 0 on the back camera, effectiveAngle is π/2, giving cos 0 and sin 1; on the front
        // camera it is -π/2, giving cos 0 and sin -1.
        GLES20.glUniform1f(uCosAngleLocation, cos(effectiveAngle))
        GLES20.glUniform1f(uSinAngleLocation, sin(effectiveAngle))
    }

    /**
     * Gets the attribute location for vertex position.
     */
    fun getAPositionLocation(): Int = aPositionLocation

    /**
     * Gets the attribute location for texture coordinates.
     */
    fun getATexCoordLocation(): Int = aTexCoordLocation

    /**
     * Gets the shader program ID.
     */
    fun getProgramId(): Int = programId

    /**
     * Releases the shader program.
     */
    fun release() {
        // Guard makes release() safe to call twice or before initialize().
        if (programId != 0) {
            GLES20.glDeleteProgram(programId)
            programId = 0
        }
    }

    /**
     * Compiles a shader from source code.
     */
    private fun compileShader(type: Int, source: String): Int {
        val shader = GLES20.glCreateShader(type)
        GLES20.glShaderSource(shader, source)
        GLES20.glCompileShader(shader)

        val compileStatus = IntArray(1)
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compileStatus, 0)
        if (compileStatus[0] == GLES20.GL_FALSE) {
            val log = GLES20.glGetShaderInfoLog(shader)
            GLES20.glDeleteShader(shader)
            // The message names the failing stage from the shader type; any type other than vertex
            // is reported as fragment.
            throw RuntimeException("${if (type == GLES20.GL_VERTEX_SHADER) "vertex" else "fragment"} shader compilation failed: $log")
        }

        return shader
    }

    /**
     * Loads shader source code from raw resources.
     */
    private fun loadShaderSource(resId: Int): String {
        // use closes the reader and the underlying resource stream even if readText throws.
        return BufferedReader(InputStreamReader(context.resources.openRawResource(resId))).use { it.readText() }
    }
}
