package openid;

import android.os.IInterface;

/** The app's side of the system OpenID service ("com.heytap.openid.IOpenID"). */
public interface OpenIdInterface extends IInterface {
}
