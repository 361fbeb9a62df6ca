package com.star.cosmo.main.ui

import app.base.BaseViewModel

/** View model of the main tab host; the tabs keep their own state. */
class MainViewModel : BaseViewModel()
