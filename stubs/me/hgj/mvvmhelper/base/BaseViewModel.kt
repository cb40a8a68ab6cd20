// Stand-in for mvvmhelper's BaseViewModel (library not served): a plain ViewModel.
package me.hgj.mvvmhelper.base

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
