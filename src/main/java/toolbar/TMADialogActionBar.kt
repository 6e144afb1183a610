/*
 * Draws a dialog-style toolbar: a fixed-height, full-width Surface whose corner shape depends on
 * rounded, holding a Box that layers an optional start button, a centred title and an optional end
 * button. Each icon button is drawn only when its ImageVector is non-null, and a click on it runs
 * the matching callback.
 */
package toolbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.DimensLocal
import app.theme.ThemeLocal
import app.theme.LocalAppTypography

@Composable
fun TMADialogActionBar(
    modifier: Modifier = Modifier,
    backgroundColor : Color,
    iconTint : Color,
    textColor : Color,
    containerColor : Color,
    title : String,
    contentColor : Color = ThemeLocal.current.getColors().content,
    startIcon : ImageVector?,
    endIcon : ImageVector?,
    onStartClick: () -> Unit,
    onEndClick: () -> Unit,
    rounded : Boolean,
) {
    // Only the top corners round, to 16.dp, and the bottom corners stay square; with rounded false
    // every corner is square.
    val shape = if (rounded) {
        RoundedCornerShape(
            topStart = 16.dp,
            topEnd = 16.dp,
            bottomStart = 0.dp,
            bottomEnd = 0.dp
        )
    } else {
        RectangleShape
    }

    // The caller's modifier comes first, so the theme's toolbarHeight and fillMaxWidth are chained
    // after anything the caller passes.
    Surface(
            modifier
            .height(DimensLocal.current.toolbarHeight)
            .fillMaxWidth(),
        shape = shape,
        shadowElevation = 2.dp,
    ) {
        // backgroundColor is painted on this Box rather than passed to the Surface; children are
        // placed by align, so the buttons overlay the ends of the full-width title Column.
        Box(
            modifier = Modifier
                .background(backgroundColor )
                .fillMaxWidth()
        ) {
            // When startIcon is null no button is composed, so onStartClick can never fire.
            startIcon?.let{ icon ->
                IconButton(
                    onClick = onStartClick ,
                    modifier = Modifier.align(Alignment.CenterStart)
                ) {
                    Icon(
                        imageVector = icon ,
                        contentDescription = null,
                        tint = iconTint,

                    )
                }
            }
            // The Column fills the width and centres horizontally, so the title stays centred
            // whether or not either button is present.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Medium 16sp title style built from the theme's text colour and font
                val style = TextStyle(
                    color = ThemeLocal.current.getColors().text,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = FontFamily(LocalAppTypography.current.fonts.medium)
                )
                // The explicit color argument takes precedence over the style's colour, so
                // textColor is what gets drawn.
                androidx.compose.material3.Text(
                    text = title,
                    modifier = Modifier,
                    color = textColor,
                    style = style
                )

            }

            // Same rule as the start button: a null endIcon leaves onEndClick unreachable.
            endIcon?.let{ icon ->
                IconButton(
                    onClick = onEndClick,
                    modifier = Modifier.align(Alignment.CenterEnd)
                ) {
                    Icon(
                        imageVector = icon,
                        contentDescription = null,
                        tint = iconTint,

                        )
                }
            }
        }
    }
}
