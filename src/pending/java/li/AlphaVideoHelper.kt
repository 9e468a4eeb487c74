/*
 * Renders a video whose frames carry colour in one half and an alpha mask in the other as a
 * transparent overlay in Compose. AlphaVideoPlayer wraps a translucent, on-top GLSurfaceView held
 * by a CheckValvoLixContinuation around an AlphaVideoRenderer, starts playback once when the view
 * is created, and pauses and resumes the surface with the host lifecycle. buildVertexShader emits
 * a vertex shader whose constants pick the colour and alpha halves for a CoinStrategyConfig value.
 * createProgram compiles it with a fixed fragment shader that recombines the halves into
 * premultiplied RGBA, returning 0 on any failure.
 */
package li

import android.graphics.PixelFormat
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

// Full-screen quad in clip space.
@JvmField
val vertexCoords = floatArrayOf(
    -1.0f, -1.0f,
    1.0f, -1.0f,
    -1.0f, 1.0f,
    1.0f, 1.0f,
)

/**
 * Paired index by index with vertexCoords: clip corner (-1,-1) samples texture (0,0) and (1,1)
 * samples (1,1), so the whole frame covers the quad.
 */
@JvmField
val textureCoords = floatArrayOf(
    0.0f, 0.0f,
    1.0f, 0.0f,
    0.0f, 1.0f,
    1.0f, 1.0f,
)

@Composable
fun AlphaVideoPlayer(
    modifier: Modifier,
    videoPath: String,
    alphaPosition: CoinStrategyConfig,
    playerState: CheckValvoLixContinuation = run {
        val context = LocalContext.current
        // remember keeps one surface and renderer per call site across recompositions; without it
        // each recomposition would build a new GL surface.
        remember {
            val glSurfaceView = GLSurfaceView(context)
            // Requests 8 bits per RGBA channel plus a 16-bit depth and 8-bit stencil buffer; the
            // alpha bits, translucent holder format and on-top Z order let transparent pixels show
            // the window content beneath.
            glSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 8)
            glSurfaceView.holder.setFormat(PixelFormat.TRANSLUCENT)
            glSurfaceView.setZOrderOnTop(true)
            CheckValvoLixContinuation(AlphaVideoRenderer(glSurfaceView))
        }
    },
    isPlaying: Boolean = true,
    playProgress: () -> Unit = {},
    playComplete: () -> Unit = {},
    stopPlay: () -> Unit = {},
) {
    val renderer = playerState.renderer

    // factory runs only when the view is first created, so playback starts once; with the empty
    // update, later changes to videoPath, isPlaying, alphaPosition or the callbacks are not passed
    // to the renderer.
    AndroidView(
        factory = {
            renderer.play(videoPath, isPlaying, alphaPosition, playProgress, playComplete)
            renderer.surfaceView
        },
        modifier = modifier,
        update = {
        }
    )

    val lifecycleOwner by rememberUpdatedState(LocalLifecycleOwner.current)
    // Pauses and resumes the GL surface together with the host lifecycle.
    DisposableEffect(Unit) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> playerState.renderer.surfaceView.onResume()
                Lifecycle.Event.ON_PAUSE -> playerState.renderer.surfaceView.onPause()
                else -> Unit
            }
        }
        val lifecycle = lifecycleOwner.lifecycle
        lifecycle.addObserver(observer)
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }
}

// The video frame packs colour and alpha into two halves; the shader maps each half to its own coordinate.
fun buildVertexShader(alphaPosition: CoinStrategyConfig): String {
    var rgbXOrigin = 0.0f
    var rgbYOrigin = 0.0f
    var alphaXOrigin = 0.0f
    var alphaYOrigin = 0.0f

    var isPortrait = true

    // Each case puts one half at origin 0 and the other at 0.5; for LEFT, input x 1.0 gives rgbX
    // 1.0/2.0+0.5=1.0 and alphaX 0.5, so colour comes from the right half and alpha from the left.
    when (alphaPosition) {
        CoinStrategyConfig.LEFT -> {
            rgbXOrigin = 0.5f
            alphaXOrigin = 0.0f
            rgbYOrigin = 0.0f
            alphaYOrigin = 0.0f
            isPortrait = false
        }

        CoinStrategyConfig.RIGHT -> {
            rgbXOrigin = 0.0f
            alphaXOrigin = 0.5f
            rgbYOrigin = 0.0f
            alphaYOrigin = 0.0f
            isPortrait = false
        }

        CoinStrategyConfig.TOP -> {
            rgbXOrigin = 0.0f
            alphaXOrigin = 0.0f
            rgbYOrigin = 0.5f
            alphaYOrigin = 0.0f
            isPortrait = true
        }

        CoinStrategyConfig.BOTTOM -> {
            rgbXOrigin = 0.0f
            alphaXOrigin = 0.0f
            rgbYOrigin = 0.0f
            alphaYOrigin = 0.5f
            isPortrait = true
        }
    }

    // Side-by-side layouts halve the x range and stacked ones halve the y range, while the other
    // axis keeps scale 1.0.
    val channelScale = if (isPortrait) "1.0" else "2.0"
    val yScale = if (isPortrait) "2.0" else "1.0"

    // Kotlin prints floats with a decimal point (0.5f as 0.5), which GLSL ES float literals need;
    // the transform matrix is applied after the half offsets, so those offsets are in the frame's
    // own 0..1 space.
    return """
        uniform mat4 surfaceTransformMatrix;
        attribute vec4 position;
        attribute vec4 inputTextureCoordinate;
         
        varying vec2 rgbTextureCoordinate;
        varying vec2 alphaTextureCoordinate;
         
        void main()
        {
            gl_Position = position;
            
            float rgbXOrigin = $rgbXOrigin;
            float alphaXOrigin = $alphaXOrigin;
            float rgbYOrigin = $rgbYOrigin;
            float alphaYOrigin = $alphaYOrigin;
            float channelScale = $channelScale;
            float yScale = $yScale;

            float rgbX = inputTextureCoordinate.x / channelScale + rgbXOrigin;
            float alphaX = inputTextureCoordinate.x / channelScale + alphaXOrigin;
            float rgbY = inputTextureCoordinate.y / yScale + rgbYOrigin;
            float alphaY = inputTextureCoordinate.y / yScale + alphaYOrigin;

            vec4 positionInRgbTexture = vec4(rgbX, rgbY, inputTextureCoordinate.zw);
            vec4 positionInAlphaTexture = vec4(alphaX, alphaY, inputTextureCoordinate.zw);

            rgbTextureCoordinate = (surfaceTransformMatrix * positionInRgbTexture).xy;
            alphaTextureCoordinate = (surfaceTransformMatrix * positionInAlphaTexture).xy;
        }
    """.trimIndent()
}

/**
 * Returns the linked program handle, or 0 if either shader fails to compile or the link fails, so
 * callers must test for 0.
 */
fun createProgram(vertexSource: String): Int {
    val buffer = IntArray(1)

    var vertexShader = GLES20.glCreateShader(GLES20.GL_VERTEX_SHADER)
    GLES20.glShaderSource(vertexShader, vertexSource)
    GLES20.glCompileShader(vertexShader)
    GLES20.glGetShaderiv(vertexShader, GLES20.GL_COMPILE_STATUS, buffer, 0)
    if (buffer[0] == 0) {
        vertexShader = 0
    }

    if (vertexShader == 0) return 0

    // samplerExternalOES needs the GL_OES_EGL_image_external extension; alpha is read from the
    // green channel of the mask half and colour is premultiplied, e.g. rgb (1, 0.5, 0) with mask
    // 0.5 outputs (0.5, 0.25, 0, 0.5).
    val fragmentSource = """
        #extension GL_OES_EGL_image_external : require
        precision mediump float;
        varying vec2 rgbTextureCoordinate;
        varying vec2 alphaTextureCoordinate;

         uniform samplerExternalOES inputImageTexture;
         
         void main()
         {
           vec4 rgbColor = texture2D(inputImageTexture, rgbTextureCoordinate);
           float alphaColor = texture2D(inputImageTexture, alphaTextureCoordinate).g;

           gl_FragColor = vec4(rgbColor.rgb * alphaColor, alphaColor);
         }
    """.trimIndent()

    var fragmentShader = GLES20.glCreateShader(GLES20.GL_FRAGMENT_SHADER)
    GLES20.glShaderSource(fragmentShader, fragmentSource)
    GLES20.glCompileShader(fragmentShader)
    GLES20.glGetShaderiv(fragmentShader, GLES20.GL_COMPILE_STATUS, buffer, 0)
    if (buffer[0] == 0) {
        fragmentShader = 0
    }

    if (fragmentShader == 0) return 0

    val program = GLES20.glCreateProgram()
    GLES20.glAttachShader(program, vertexShader)
    GLES20.glAttachShader(program, fragmentShader)
    GLES20.glLinkProgram(program)
    GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, buffer, 0)
    if (buffer[0] <= 0) {
        GLES20.glDeleteProgram(program)
        return 0
    }

    // After a successful link the program keeps the compiled code, so the shader objects can be
    // flagged for deletion; GL frees them once they are no longer attached to a program.
    GLES20.glDeleteShader(vertexShader)
    GLES20.glDeleteShader(fragmentShader)

    return program
}
