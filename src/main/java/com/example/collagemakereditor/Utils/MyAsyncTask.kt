package com.example.collagemakereditor.Utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors

/**
 * Runs doInBackground on one shared background thread, so tasks run one after another, and calls
 * onPreExecute and onPostExecute on the thread that called execute and the main thread.
 */
abstract class MyAsyncTask<Params, Progress, Result> {

    enum class Status {
        PENDING, RUNNING, FINISHED
    }

    /**
     * RUNNING from execute until onPostExecute has returned.
     */
    @Volatile
    var status = Status.PENDING
        private set

    protected open fun onPreExecute() {}

    protected abstract fun doInBackground(vararg params: Params): Result

    protected open fun onPostExecute(result: Result) {}

    fun execute(vararg params: Params) {
        status = Status.RUNNING
        onPreExecute()
        executor.execute {
            val result = doInBackground(*params)
            mainHandler.post {
                onPostExecute(result)
                status = Status.FINISHED
            }
        }
    }

    companion object {
        private val executor = Executors.newSingleThreadExecutor()
        private val mainHandler = Handler(Looper.getMainLooper())
    }
}
