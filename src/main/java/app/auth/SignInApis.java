/*
 * Builds the sign-in API descriptor and its client tag once, when the class loads.
 */
package app.auth;

import app.api.ApiDescriptor;
import app.api.ClientFactory;
import app.client.ClientTag;

import com.google.android.gms.common.api.Scope;

public abstract class SignInApis {
   public static final ApiDescriptor signInApi;

   public static final ClientTag signInOptions;

   static {
      ClientFactory clientFactory = new ClientFactory();
      // Set before the descriptor is built, because the descriptor takes it as an argument.
      signInOptions = new ClientTag(2);
      new Scope(1, "profile");
      new Scope(1, "email");
      signInApi = new ApiDescriptor("SignIn.API", signInOptions, clientFactory);
   }
}
