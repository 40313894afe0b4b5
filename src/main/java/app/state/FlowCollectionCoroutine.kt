/*
 * Suspends while forwarding each dataFlow value to onDataChanged until the flow completes.
 */
package app.state

suspend fun collectFlow(viewModel: StateViewModel) {
    viewModel.dataFlow.collect { data ->
        viewModel.onDataChanged(data)
    }
}
