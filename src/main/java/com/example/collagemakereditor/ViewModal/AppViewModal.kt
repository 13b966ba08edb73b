/*
 * Keeps three LiveData holders in an AndroidViewModel, so values outlast configuration changes.
 */
package com.example.collagemakereditor.ViewModal

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.example.collagemakereditor.Modal.Modal

class AppViewModal(application: Application) : AndroidViewModel(application) {
    var bgchceck = MutableLiveData<String>()

    /**
     * Starts empty, so observers get nothing until a Bitmap is set.
     */
    var resultimg = MutableLiveData<Bitmap>()

    var appFileList = MutableLiveData<ArrayList<Modal>>()
}
