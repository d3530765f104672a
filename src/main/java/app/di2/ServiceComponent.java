package app.di2;

public final class ServiceComponent implements
    BaseViewModelFragment,
    Ed.a_2,
    Hd.c_2,
    Jd.a_2 {

  public final ServiceComponent self = this;

  public final Tc.a_2 config;

  public final Id.a_2 dependencies;

  public final Kd.d_2 serviceProvider0;

  public final Kd.d_2 serviceProvider1;

  public final Kd.d_2 serviceProvider2;

  public final Kd.d_2 serviceProvider3;

  public final Kd.d_2 serviceProvider4;

  public final Kd.d_2 serviceProvider5;

  public final Kd.d_2 serviceProvider6;

  public final Kd.d_2 serviceProvider7;

  public final Kd.d_2 serviceProvider8;

  public final Kd.d_2 serviceProvider9;

  public final Kd.d_2 serviceProvider10;

  public final Kd.d_2 serviceProvider11;

  public ServiceComponent(Id.a_2 dependenciesParam, Tc.a_2 configParam) {
    config = configParam;
    dependencies = dependenciesParam;

    // Field suffixes do not always match the number passed to ServiceProvider. Fields 1 and 3 get
    // 3 and 1, fields 4 and 5 get 5 and 4, and fields 8 and 9 get 9 and 8. Go by the argument, not
    // the field name. self is set by its field initializer before this body runs, so each
    // ServiceProvider receives this instance.
    serviceProvider0 = Kd.a_2.a(new ServiceProvider(self, 0));
    serviceProvider1 = Kd.a_2.a(new ServiceProvider(self, 3));
    serviceProvider2 = Kd.a_2.a(new ServiceProvider(self, 2));
    serviceProvider3 = Kd.a_2.a(new ServiceProvider(self, 1));
    serviceProvider4 = Kd.a_2.a(new ServiceProvider(self, 5));
    serviceProvider5 = Kd.a_2.a(new ServiceProvider(self, 4));
    serviceProvider6 = Kd.a_2.a(new ServiceProvider(self, 6));
    serviceProvider7 = Kd.a_2.a(new ServiceProvider(self, 7));
    serviceProvider8 = Kd.a_2.a(new ServiceProvider(self, 9));
    serviceProvider9 = Kd.a_2.a(new ServiceProvider(self, 8));
    serviceProvider10 = Kd.a_2.a(new ServiceProvider(self, 10));
    serviceProvider11 = Kd.a_2.a(new ServiceProvider(self, 11));
  }
}
