package app.report

import com.bravera.dorrizo.model.Option

suspend fun loadPins(viewModel : ReportViewModel){

    // Unlike the other loaders, this makes no dispatcher switch. The repository call runs on the
    // IO dispatcher because getProjects switches to it itself; pins is set in the caller's context.
    viewModel.pins.value = viewModel.projectRepository.getProjects().map { Option(it.id,it.name) }
}
