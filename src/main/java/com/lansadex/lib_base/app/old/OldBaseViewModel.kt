/*
 * An open ViewModel with no members of its own, meant for subclassing.
 */
package com.lansadex.lib_base.app.old

import androidx.lifecycle.ViewModel

open class OldBaseViewModel : ViewModel()
