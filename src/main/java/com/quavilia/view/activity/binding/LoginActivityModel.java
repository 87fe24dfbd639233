package com.quavilia.view.activity.binding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

/**
 * isValidating and isLoading start true: the form stays hidden and disabled until the presenter
 * has checked for a stored user. error starts null, which hides the error text. email and
 * password are plain properties that the input fields write back through the binding.
 */
public class LoginActivityModel {
    public final ObservableField<String> error = new ObservableField<>();
    public final ObservableBoolean isValidating = new ObservableBoolean(true);
    public final ObservableBoolean isLoading = new ObservableBoolean(true);

    private String email;
    private String password;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
