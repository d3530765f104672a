package app.di2;

public final class DependencyHolder implements Hd.a_2, Hd.e_2, Jd.a_2 {

  public final DependencyHolder self = this;

  public final ServiceComponent serviceComponent;

  public final Kd.d_2 objectProvider;

  public DependencyHolder(ServiceComponent serviceComponentParam) {
    serviceComponent = serviceComponentParam;
    // The ObjectProvider is wrapped once, when the holder is constructed.
    objectProvider = Kd.a_2.a(new ObjectProvider());
  }
}
