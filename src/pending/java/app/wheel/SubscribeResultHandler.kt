package app.wheel
