package com.star.cosmo.web.ui

import app.base.BaseViewModel

/** View model of the web screens, which load everything through the page itself. */
class WebViewModel : BaseViewModel()
