/*
 * Declares the views of a splash layout, including a nested binding for an included error layout,
 * plus a view model slot. setViewModel is left to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;

import com.zalmevex.africa.selfcare.presentation.login.viewmodel.SplashViewModel;

import androidx.databinding.ViewDataBinding;
public abstract class SplashBinding3 extends ViewDataBinding {

    public SplashBinding3(Object _bindingComponent, View _root
        ,SplashConfigFailureBinding errorLayout, ProgressBar progressBar, AppCompatImageView logoImage
    ) {
        // Passes 3 to the base constructor along with the root and binding component.
        super(3, _root, _bindingComponent);
        this.errorLayout = errorLayout;
        this.progressBar = progressBar;
        this.logoImage = logoImage;
    }

    public final AppCompatImageView logoImage;

    public final ProgressBar progressBar;
     // Included Layouts
    public final SplashConfigFailureBinding errorLayout;
    // Variables
    public SplashViewModel viewModel;


    public abstract void setViewModel( SplashViewModel viewModel);


}
