package referrer;

/**
 * The install-referrer service's interface that ReferrerServiceStub and ReferrerServiceProxy
 * implement; written from them, which declare no member of it.
 */
public interface ReferrerService {
}
