package dk.torberel.app.presentation.ui.home.screens.NgdpLoginInfo;

/**
 * Component contract that fills the fields of an NgdpLoginInfoActivity.
 */
public interface NgdpLoginInfoComponent
{
    void injectNgdpLoginInfo(NgdpLoginInfoActivity runner);
}
