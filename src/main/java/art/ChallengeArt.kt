package art

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/*
 * The header backgrounds of the challenge detail screen, one per challenge, each filling the
 * header box it is placed in. The title colours of ChallengeDetailFragment are chosen to read on
 * these.
 */

@Composable
private fun ArtGradient(colors: List<Color>) {
    Box(modifier = Modifier.fillMaxSize().background(Brush.verticalGradient(colors)))
}

/** Streak challenge: deep purple into warm orange. */
@Composable
fun StreakChallengeArt() = ArtGradient(listOf(Color(0xFF3B1E8C), Color(0xFF8A3FD1), Color(0xFFFF8A3D)))

/** Campus glow-up: pink into violet. */
@Composable
fun CampusChallengeArt() = ArtGradient(listOf(Color(0xFFFF6FA8), Color(0xFFB05CFF)))

/** Green prescription: light leaf greens (the title is dark brown). */
@Composable
fun GreenChallengeArt() = ArtGradient(listOf(Color(0xFFE8F8D8), Color(0xFFB9E8A0)))

/** Bed-making: soft cream into lavender (the title is black). */
@Composable
fun BedChallengeArt() = ArtGradient(listOf(Color(0xFFFFF3DC), Color(0xFFE4DAFF)))

/** Apex streak 2026: night blue into indigo. */
@Composable
fun ApexStreakArt() = ArtGradient(listOf(Color(0xFF0E1A4F), Color(0xFF3F3FB5), Color(0xFF7B6CFF)))
