/*
 * Holds one fixed text in LiveData, set in the constructor and exposed read-only through getText.
 */
package cn.com.talteria.stucard.mvp.ui.fragment.communication;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ComViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public ComViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is communication fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
