/*
 * Draws a step-navigation header with a back button, a row of round, tappable step icons and an
 * optional thin progress bar. The caller owns the selection: `selectedIndex` comes in as a
 * parameter and taps only go out through the callbacks, so the header changes only when the caller
 * passes a new index. Each step's colour and the bar's fill are both derived from that one index.
 */
package brinenex

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.ThemeLocal

@Composable
fun BrineNex(
    showProgress: Boolean,
    steps: List<Step>,
    onBackClick: () -> Unit,
    onBackToIndexClick: (Int) -> Unit,
    selectedIndex: Int,
    progressColor: Color = ThemeLocal.current.getColors().primary,
    backgroundColor: Color = Color.White,
    onStepClick: (Step) -> Unit
) {
    // Turns the zero-based index into a one-based count of steps reached, so the first step
    // already shows some progress instead of an empty bar.
    val selectedStep = selectedIndex + 1

    // `toFloat()` keeps this from being integer division, which would give 0 for every step but
    // the last. For example, `selectedIndex` 1 with 4 steps gives 2 / 4 = 0.5.
    val progress = selectedStep.toFloat() / steps.size

    val isScrolledState = remember { mutableStateOf(false) }

    val elevation = 8.dp

    // The 8.dp shadow sets the header apart from the content below it.
    Surface(
        modifier = Modifier.padding(1.dp).background(backgroundColor),
        shadowElevation = elevation
    ) {
        Row(
            modifier = Modifier.background(backgroundColor),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Only `onBackClick` runs here, and the selection is not changed.
            IconButton(onClick = onBackClick) {
                // With a null content description, accessibility services do not announce this
                // icon.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null
                )
            }

            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier.background(backgroundColor).height(50.dp),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // The empty `indicator` and `divider` remove the tab underline and rule, so
                    // the selected step shows only through the circle colours. `weight(1f)` gives
                    // the tabs the Row's free width.
                    TabRow(
                        selectedTabIndex = selectedIndex,
                        modifier = Modifier.weight(1f),
                        indicator = {},
                        divider = {},
                        tabs = {
                            steps.forEachIndexed { index, step ->
                                Tab(
                                    selected = selectedIndex == index,
                                    onClick = {
                                        onBackToIndexClick(index)
                                        onStepClick(step)
                                    },
                                    unselectedContentColor = Color.LightGray
                                ) {
                                    // Steps up to the selected one show their own colour, later ones are greyed out
                                    Box(
                                        modifier = Modifier
                                            .size(24.dp)
                                            .background(
                                                if (index <= selectedIndex) step.iconTint else Color.LightGray,
                                                shape = CircleShape
                                            ),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        // The 4.dp padding inside a 24.dp size leaves a 16.dp
                                        // white glyph centred on the coloured circle. `step.label`
                                        // is what accessibility services read out.
                                        Icon(
                                            imageVector = step.icon,
                                            contentDescription = step.label,
                                            modifier = Modifier
                                                .size(24.dp)
                                                .padding(4.dp),
                                            tint = Color.White
                                        )
                                    }
                                }
                            }
                        }
                    )
                }

                if (showProgress) {
                    // Passing `progress` as a lambda gives the indicator the value when it draws.
                    // With `progressColor` left at its default, the bar uses the theme's primary
                    // colour.
                    LinearProgressIndicator(
                        progress = { progress },
                        modifier = Modifier
                            .height(1.5.dp)
                            .fillMaxWidth(),
                        color = progressColor
                    )

                }
            }
        }
    }
}
