package com.bumptech.glide

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.compose

/** The popular searches: [title], then each of [search] as a tag; a tapped tag goes to [onClick]. */
fun popularSearches(search: List<String>, onClick: (Any?) -> Unit, title: String, composer: androidx.compose.runtime.Composer, changed: Int) = composer.compose {
    androidx.compose.foundation.layout.Column(androidx.compose.ui.Modifier.fillMaxWidth().padding(16.dp)) {
        androidx.compose.material3.Text(title, fontSize = 17.sp)
        for (term in search) {
            androidx.compose.material3.Text(term, androidx.compose.ui.Modifier.clickable { onClick(term) }.padding(vertical = 10.dp), fontSize = 15.sp)
        }
    }
}
