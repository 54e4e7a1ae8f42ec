package solbevel.solution.fragmentation_kt

/**
 * App-wide settings of the Fragmentation helpers, set once with builder()…install(). This port
 * draws no stack view, so [stackViewMode] is only recorded (0: none).
 */
class Fragmentation private constructor(val isDebug: Boolean, val stackViewMode: Int) {

    class FragmentationBuilder internal constructor() {
        private var debug = false
        private var stackViewMode = 0

        fun debug(debug: Boolean) = apply { this.debug = debug }

        fun stackViewMode(mode: Int) = apply { stackViewMode = mode }

        /**
         * Each install replaces default, so the last one wins.
         */
        fun install(): Fragmentation = Fragmentation(debug, stackViewMode).also { default = it }
    }

    companion object {
        /**
         * Volatile so a value installed on one thread is seen on the others.
         */
        @Volatile
        var default: Fragmentation? = null
            private set

        fun builder() = FragmentationBuilder()
    }
}
