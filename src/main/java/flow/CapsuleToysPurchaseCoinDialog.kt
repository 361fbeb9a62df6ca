package flow

import androidx.appcompat.app.AppCompatActivity

/** Base of the full-screen animation player (R8 gave it this name): a plain activity. */
open class CapsuleToysPurchaseCoinDialog : AppCompatActivity()
