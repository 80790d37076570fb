// Stand-in for the camera library io.fotoapparat 2.x (io.fotoapparat.view.CameraView): the preview frame, an empty
// FrameLayout here (there is no camera to preview).
package io.fotoapparat.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class CameraView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
