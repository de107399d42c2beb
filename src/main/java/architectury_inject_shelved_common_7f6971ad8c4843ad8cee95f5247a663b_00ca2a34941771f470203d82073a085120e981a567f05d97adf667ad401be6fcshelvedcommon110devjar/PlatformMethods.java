/*
 * Reports which mod loader this common code is built for by always returning the fixed name
 * "neoforge".
 */
package architectury_inject_shelved_common_7f6971ad8c4843ad8cee95f5247a663b_00ca2a34941771f470203d82073a085120e981a567f05d97adf667ad401be6fcshelvedcommon110devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "neoforge";
    }
}
