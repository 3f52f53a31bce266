/*
 * Updates the project view model's search results as the search box changes, and only the
 * after-change callback does anything. A blank query copies the full project list into the results
 * at once. Any other query launches a FilterProjectCoroutine for that query in the view model's
 * coroutine scope. That scope is cancelled when the view model is cleared.
 */
package app.ui.project;

import android.text.Editable;
import android.text.TextWatcher;

import com.bravera.dorrizo.view.main.project.ProjectFragment;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SearchTextWatcher implements TextWatcher {
    public final ProjectFragment fragment;

    public SearchTextWatcher(ProjectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        final ProjectViewModel viewModel = fragment.viewModel;
        // String.valueOf turns a null Editable into the text "null". That text is not blank, so it
        // takes the coroutine branch.
        final String query = String.valueOf(s);

        //If the query is empty, return all values.
        if (StringsKt.isBlank(query)) {
            viewModel.searchResults.setValue(viewModel.allProjects.getValue());
        }

        //Otherwise, filter projects based of the query.
        else {
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new FilterProjectCoroutine(viewModel, query).run(continuation));
        }
    }
}
