package com.star.cosmo.mine.ui.settings

import app.base.BaseViewModel

/** The settings screens' view model (the text input screens name it and hold none of its state). */
class SettingsViewModel : BaseViewModel()
