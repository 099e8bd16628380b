/*
 * Picks each side's offset helper, and createHelper returns a shared singleton object rather than
 * a new instance.
 */
package com.obretra.library.gravity

enum class SlideGravity {
    LEFT {
        override fun createHelper(): SlideHelper = LeftSlideHelper
    },
    RIGHT {
        override fun createHelper(): SlideHelper = RightSlideHelper
    };

    abstract fun createHelper(): SlideHelper
}
