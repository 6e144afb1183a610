/*
 * Records, for the application root, the inputs that Hilt's processor combines into a single
 * component tree: the root, the component and builder definitions, and the aggregated
 * dependencies. The class has no body and exists only to carry the annotation. The processor reads
 * that annotation when it generates FlyOneApplication_HiltComponents, so these lists decide which
 * components and bindings that generated code contains.
 */
package com.ralrimex.android.flyone.application;

import bootstrap.BootstrapDeps;

import com.bumptech.glide.d_2;

import common.CommonDeps;
import common.CommonModuleDeps;

import components.ComponentsDeps;

import core.CoreDeps;
import core.CoreModuleDeps;

import dagger.hilt.internal.aggregatedroot.codegen._com_ralrimex_android_flyone_application_FlyOneApplication;
import dagger.hilt.internal.componenttreedeps.ComponentTreeDeps;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ActivityComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ActivityRetainedComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_FragmentComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ServiceComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ViewComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ViewModelComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ViewWithFragmentComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ActivityComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ActivityRetainedComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_FragmentComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ServiceComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ViewComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ViewModelComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ViewWithFragmentComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_components_SingletonComponent;

import features.FeaturesDeps;

import flights.FlightRepository;

import infra.InfraDeps;

import integration.IntegrationDeps;

import platform.PlatformDeps;

import plugins.PluginsDeps;

import services.ServicesDeps;

import shared.SharedDeps;

import support.SupportDeps;

import views.ViewFinder;

/**
 * rootDeps names the aggregated entry for FlyOneApplication, the class whose tree this is.
 * defineComponentDeps has fifteen entries: eight components (SingletonComponent plus seven Android
 * ones) and seven builders. The root has no builder entry, which matches SingletonC declaring no
 * Builder while each of the seven subcomponents declares one. aggregatedDeps lists the holders
 * whose modules and entry points are merged into the tree, so changing either list changes what
 * every generated component can provide.
 */
@ComponentTreeDeps(
    rootDeps = _com_ralrimex_android_flyone_application_FlyOneApplication.class,
    defineComponentDeps = {
      _dagger_hilt_android_components_ActivityComponent.class,
      _dagger_hilt_android_components_ActivityRetainedComponent.class,
      _dagger_hilt_android_components_FragmentComponent.class,
      _dagger_hilt_android_components_ServiceComponent.class,
      _dagger_hilt_android_components_ViewComponent.class,
      _dagger_hilt_android_components_ViewModelComponent.class,
      _dagger_hilt_android_components_ViewWithFragmentComponent.class,
      _dagger_hilt_android_internal_builders_ActivityComponentBuilder.class,
      _dagger_hilt_android_internal_builders_ActivityRetainedComponentBuilder.class,
      _dagger_hilt_android_internal_builders_FragmentComponentBuilder.class,
      _dagger_hilt_android_internal_builders_ServiceComponentBuilder.class,
      _dagger_hilt_android_internal_builders_ViewComponentBuilder.class,
      _dagger_hilt_android_internal_builders_ViewModelComponentBuilder.class,
      _dagger_hilt_android_internal_builders_ViewWithFragmentComponentBuilder.class,
      _dagger_hilt_components_SingletonComponent.class
    },
    aggregatedDeps = {
      d_2.class,
      CoreDeps.class,
      CoreModuleDeps.class,
      SharedDeps.class,
      SupportDeps.class,
      PlatformDeps.class,
      InfraDeps.class,
      ServicesDeps.class,
      FeaturesDeps.class,
      FlightRepository.class,
      PluginsDeps.class,
      ViewFinder.class,
      ComponentsDeps.class,
      BootstrapDeps.class,
      CommonDeps.class,
      CommonModuleDeps.class,
      android.support.v4.media.session.a_2.class,
      IntegrationDeps.class,
      com.bumptech.glide.c_2.class,
      d_2.class,
      CoreDeps.class,
      CoreModuleDeps.class,
      SharedDeps.class,
      SupportDeps.class,
      PlatformDeps.class,
      InfraDeps.class,
      ServicesDeps.class,
      FeaturesDeps.class,
      FlightRepository.class,
      PluginsDeps.class,
      ViewFinder.class,
      ComponentsDeps.class,
      BootstrapDeps.class,
      CommonDeps.class,
      CommonModuleDeps.class,
      android.support.v4.media.session.a_2.class,
      IntegrationDeps.class,
      com.bumptech.glide.c_2.class,
      d_2.class,
      CoreDeps.class,
      CoreModuleDeps.class,
      SharedDeps.class,
      SupportDeps.class,
      PlatformDeps.class,
      InfraDeps.class,
      ServicesDeps.class,
      FeaturesDeps.class,
      FlightRepository.class,
      PluginsDeps.class,
      ViewFinder.class,
      ComponentsDeps.class,
      BootstrapDeps.class,
      CommonDeps.class,
      CommonModuleDeps.class,
      android.support.v4.media.session.a_2.class,
      IntegrationDeps.class,
      com.bumptech.glide.c_2.class,
      d_2.class,
      CoreDeps.class,
      CoreModuleDeps.class,
      SharedDeps.class,
      SupportDeps.class,
      PlatformDeps.class,
      InfraDeps.class,
      ServicesDeps.class,
      FeaturesDeps.class,
      FlightRepository.class,
      PluginsDeps.class,
      ViewFinder.class,
      ComponentsDeps.class,
      BootstrapDeps.class,
      CommonDeps.class,
      CommonModuleDeps.class,
      android.support.v4.media.session.a_2.class,
      IntegrationDeps.class,
      com.bumptech.glide.c_2.class,
      d_2.class,
      CoreDeps.class,
      CoreModuleDeps.class,
      SharedDeps.class,
      SupportDeps.class,
      PlatformDeps.class,
      InfraDeps.class,
      ServicesDeps.class,
      FeaturesDeps.class,
      FlightRepository.class,
      PluginsDeps.class,
      ViewFinder.class,
      ComponentsDeps.class,
      BootstrapDeps.class,
      CommonDeps.class,
      CommonModuleDeps.class,
      android.support.v4.media.session.a_2.class,
      IntegrationDeps.class,
      com.bumptech.glide.c_2.class
    }
)
public final class FlyOneApplication_ComponentTreeDeps {
}
