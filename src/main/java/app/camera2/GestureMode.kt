package app.camera2

/** What the current touch sequence on the overlay does; chosen once per gesture by GestureCollector. */
enum class GestureMode { NONE, DRAG_POSITION, PINCH_SIZE, ROTATE, PINCH_ZOOM }
