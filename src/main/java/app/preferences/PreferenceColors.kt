package app.preferences

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color

@Immutable
public data class PreferenceColors(
        public val containerColor: Color,
        public val disabledContainerColor: Color,
        public val contentColor: Color,
        public val disabledContentColor: Color
)
{
        /**
         * Returns the container color for this preference, depending on [isEnabled].
         *
         * @param isEnabled whether the preference is enabled
         */
        @Stable
        public fun pickContainerColor(isEnabled: Boolean): Color {
            return if (isEnabled) containerColor else disabledContainerColor
        }

        /**
         * Returns the content color for this preference, depending on [isEnabled].
         *
         * @param isEnabled whether the preference is enabled
         */
        @Stable
        public fun pickContentColor(isEnabled: Boolean): Color {
            return if (isEnabled) contentColor else disabledContentColor
        }
}
