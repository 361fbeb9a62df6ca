package app.state

/** What a screen shows while its view model works. */
open class UiState
