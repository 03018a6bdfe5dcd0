/*
 * Declares the scope tree that the dependency graph is built on. The singleton component is the
 * root, with activity-retained and service components below it. The activity component sits under
 * activity-retained, and fragment and view components sit under the activity. A view-model
 * component is scoped to one ViewModel. Each abstract class lists the interfaces its concrete
 * component must implement; that is why the casts of generatedComponent() to injector types in the
 * base application and activity succeed.
 */
package com.prinetro.frames.photo.app;

import com.prinetro.frames.photo.app.presentation.MainActivity_GeneratedInjector;
import com.prinetro.frames.photo.features.collage.ui.act.CollageEditorActivity_GeneratedInjector;
import com.prinetro.frames.photo.features.collage.ui.act.GalleryActivity_GeneratedInjector;
import com.prinetro.frames.photo.features.editor.ui.text.AddTextActivity_GeneratedInjector;
import com.prinetro.frames.photo.features.frame.ui.FrameEditorActivity_GeneratedInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component hierarchy of the app: each nested class is a Hilt component with the entry points
 * that DaggerTemplateApplication_HiltComponents_SingletonC implements, and a Builder that its
 * parent hands out.
 */
public final class TemplateApplication_HiltComponents {
  /**
   * The private constructor means this class only groups the nested component types and is never
   * instantiated.
   */
  private TemplateApplication_HiltComponents() {
  }

  /**
   * Root of the graph, living as long as the application. Implementing
   * TemplateApplication_GeneratedInjector is what makes the cast in
   * Hilt_TemplateApplication.hiltInternalInject work. The builder entry points let component
   * managers create activity-retained and service children from it. It has no Builder, because the
   * application builds it directly through
   * DaggerTemplateApplication_HiltComponents_SingletonC.builder().
   */
  public abstract static class SingletonC implements SingletonComponent,
      TemplateApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      GeneratedComponent {
  }

  /**
   * Child of the singleton component that outlives configuration changes of an activity. It
   * exposes the activity component builder, so each activity's component is created beneath it.
   */
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    public interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Lists one injector interface for each entry-point activity. Hilt_MainActivity.inject can cast
   * its component to MainActivity_GeneratedInjector only because that interface appears here. The
   * view-model entry points back the factory returned by getDefaultViewModelProviderFactory.
   */
  public abstract static class ActivityC implements ActivityComponent,
      MainActivity_GeneratedInjector,
      CollageEditorActivity_GeneratedInjector,
      GalleryActivity_GeneratedInjector,
      AddTextActivity_GeneratedInjector,
      FrameEditorActivity_GeneratedInjector,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    public interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Created under an activity component. Its FragmentEntryPoint gives fragments the same
   * view-model factory wrapping, and it can build view-with-fragment components.
   */
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    public interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Components for views attached directly to an activity; they add no entry points of their own.
   */
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    public interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Views created inside a fragment get this component, built from FragmentC, instead of ViewC.
   */
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    public interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Scoped to a single ViewModel; ViewModelFactoriesEntryPoint exposes the view-model factories
   * that HiltViewModelFactory looks up.
   */
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    public interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Child of the singleton component, built through the ServiceComponentBuilderEntryPoint listed
   * on SingletonC.
   */
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    public interface Builder extends ServiceComponentBuilder {
    }
  }
}
