package ir.tortarex.chabokdriver.helpers.Map

// change map mode
interface CameraListener {
    /**
     * Callbacks for switching the camera between normal and tracking modes.
     */
    fun onCameraChangeToNormal()
    fun onCameraChangeToTracking()
}
