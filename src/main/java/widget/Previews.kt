package widget

import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark

/** A screen on a phone and a tablet. */
@Preview(name = "Phone", device = Devices.PHONE, showBackground = true)
@Preview(name = "Tablet", device = Devices.TABLET, showBackground = true)
annotation class ScreenPreviews

/** A component on a phone and on a TV. */
@Preview(name = "Phone", device = Devices.PHONE, showBackground = true)
@Preview(name = "TV", device = Devices.TV_1080p, showBackground = true)
annotation class DevicePreviews

/** A component in the light and the dark theme. */
@PreviewLightDark
annotation class ThemePreviews
