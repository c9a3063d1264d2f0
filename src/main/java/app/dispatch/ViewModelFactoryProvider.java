/*
 * Holds a kind number and two untyped values and turns them into an object on demand. invoke and
 * invokeAny both go through build, which switches on kind and casts receiver and argument to the
 * pair of types that kind expects. invoke then casts that result again, to a factory. Most kinds
 * pass a screen and its lambda to ChatScreenKt.createSavedStateFactory, while a few load
 * annotations, refine types or run a click callback. All three fields are final, so a given
 * instance always takes the same branch.
 */
package app.dispatch;

import app.math2.ChatScreenKt;

import app.callbacks.LoginScreen;
import app.callbacks.SocialLoginCallback;

import app.filter.CheckboxGroupBottomSheet;
import app.filter.SearchFragmentLambda;
import app.filter.SearchesListFragment;
import app.filter.SearchesViewModelFactory;

import app.picker.PickerFragment;
import app.picker.PickerFragmentVariant;

import ads.list.AdsListContainerFragment;
import ads.list.AdsListFragment;
import ads.list.AdsListFunction;
import ads.list.RenveLioFactoryLambda;

import app.listing.map.MapViewModelInitializer;
import app.listing.map.RenveLioMapFragment;

import app.dispatch4.SwitchFunction;

import app.util.CollectionUtils;
import app.util.ListUtils;

import app.search.alerts.AlertsToggleHandler;
import app.search.alerts.EditSearchFragment;

import ad.report.errors.ReportErrorsFragment;
import ad.report.view.ReportImageFragment;

import app.registration2.RegistrationFragment;

import agency.map.LambdaDispatch;

import onboarding.country.CountryStepFragment;

import app.onboarding.currency.OnBoardingStepCurrencyFragment;

import app.note.NoteFragment;

import app.ui.language.LanguageFragment;

import app.login.entry.EmailLoginFragment;
import app.login.entry.EntryViewLambda;

import gallery.fragment.VideoGalleryFragment;

import gallery.GalleryFragment;
import gallery.GalleryFragment2;

import app.search3.FragmentLambda;
import app.search3.PasswordRecoverFragment;

import profile.ProfileFragment;
import profile.SectionActions;

import saved.ads.CollectionWithAdsCount;

import it.mivenia.android.ad.collection.presentation.AdsListActivity;
import it.mivenia.android.media.presentation.MediaActivity;
import it.mivenia.android.onboarding.presentation.OnBoardingActivity;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AnnotationLoader;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationContext;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.TypeDeserializer;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor;
import kotlin.reflect.jvm.internal.impl.types.LazyWrappedType;
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;
import kotlin.reflect.jvm.internal.impl.types.checker.NewCapturedTypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker;

/**
 * Lazy factory: kind selects what invoke builds from receiver and argument, and both are cast to
 * the types that kind expects. It is handed to viewModels as factoryProducer, so invoke gives the
 * built value as a ViewModelProvider.Factory; the kinds that build something else (11, 17, 22, 23
 * and 26) fail that cast.
 */
public final class ViewModelFactoryProvider implements Function0<ViewModelProvider.Factory> {
    /**
     * Selects the branch in build: 0 to 28 each have their own case, and any other value falls to
     * the registration screen case.
     */
    public final int kind;
    /**
     * Held as Object and cast inside build, so a value of the wrong type for the kind throws
     * ClassCastException there, not at construction.
     */
    public final Object receiver;
    /**
     * Second input, cast per kind like receiver. For the screen kinds it is the value passed to
     * createSavedStateFactory after the screen and the null.
     */
    public final Object argument;

    public ViewModelFactoryProvider(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ViewModelProvider.Factory invoke() {
        // The cast runs after build has finished. For a kind that builds no factory, any side
        // effect of build has already happened before the ClassCastException; kind 22, for
        // example, has already called its callback.
        return (ViewModelProvider.Factory) build();
    }

    /**
     * What the kind builds, as it is: the kinds that build no factory (such as kind 22, a click
     * callback) are run through this, not {@link #invoke()}.
     */
    public final Object invokeAny() {
        return build();
    }

    /**
     * Nothing is cached here, so every call runs the selected branch again.
     */
    private Object build() {
        switch (this.kind) {
            case 0:
                // All screen kinds call createSavedStateFactory with the screen first, null in the
                // middle position and the kind's lambda last; only the cast types change between
                // them.
                return ChatScreenKt.createSavedStateFactory((OnBoardingActivity) this.receiver, null, (LambdaDispatcher) this.argument);
            case 1:
                return ChatScreenKt.createSavedStateFactory((CountryStepFragment) this.receiver, null, (LambdaDispatcher) this.argument);
            case 2:
                // Unlike kinds 0 and 1, this kind casts the argument to LambdaDispatch, so passing
                // a LambdaDispatcher here fails the cast.
                return ChatScreenKt.createSavedStateFactory((OnBoardingStepCurrencyFragment) this.receiver, null, (LambdaDispatch) this.argument);
            case 3:
                return ChatScreenKt.createSavedStateFactory((NoteFragment) this.receiver, null, (LambdaDispatcher) this.argument);
            case 4:
                return ChatScreenKt.createSavedStateFactory((LanguageFragment) this.receiver, null, (LambdaDispatcher) this.argument);
            case 5:
                // Like kind 2, this kind does not take a LambdaDispatcher. The same holds for
                // kinds 8, 13, 16, 18 to 21, 24, 25, 27, 28 and the default, each with its own
                // argument type.
                return ChatScreenKt.createSavedStateFactory((EmailLoginFragment) this.receiver, null, (EntryViewLambda) this.argument);
            case 6:
                return ChatScreenKt.createSavedStateFactory((GalleryFragment) this.receiver, null, (LambdaDispatcher) this.argument);
            case 7:
                return ChatScreenKt.createSavedStateFactory((GalleryFragment2) this.receiver, null, (LambdaDispatcher) this.argument);
            case 8:
                return ChatScreenKt.createSavedStateFactory((LoginScreen) this.receiver, null, (SocialLoginCallback) this.argument);
            case 9:
                return ChatScreenKt.createSavedStateFactory((MediaActivity) this.receiver, null, (LambdaDispatcher) this.argument);
            case 10:
                return ChatScreenKt.createSavedStateFactory((ReportImageFragment) this.receiver, null, (LambdaDispatcher) this.argument);
            case 11:
                Object deserializer = this.receiver;
                Object typeProto = this.argument;
                TypeDeserializer typeDeserializer = (TypeDeserializer) deserializer;
                // Deserializes the type proto with the receiver's TypeDeserializer, then copies
                // the resulting type's annotations into a list, so the result is a List rather
                // than the annotations object.
                return kotlin.collections.CollectionsKt.toList(typeDeserializer.type((ProtoBuf.Type) typeProto).getAnnotations());
            case 12:
                return ChatScreenKt.createSavedStateFactory((VideoGalleryFragment) this.receiver, null, (LambdaDispatcher) this.argument);
            case 13:
                return ChatScreenKt.createSavedStateFactory((PasswordRecoverFragment) this.receiver, null, (FragmentLambda) this.argument);
            case 14:
                return ChatScreenKt.createSavedStateFactory((PickerFragmentVariant) this.receiver, null, (LambdaDispatcher) this.argument);
            case 15:
                return ChatScreenKt.createSavedStateFactory((PickerFragment) this.receiver, null, (LambdaDispatcher) this.argument);
            case 16:
                return ChatScreenKt.createSavedStateFactory((ProfileFragment) this.receiver, null, (SectionActions) this.argument);
            case 17:
                Object descriptor = this.receiver;
                Object enumEntry = this.argument;
                DeserializedClassDescriptor deserializedClassDescriptor = (DeserializedClassDescriptor) descriptor;
                // Reaches the annotation loader through the descriptor's context and its
                // components. The loader is then asked for the enum entry's annotations, with the
                // class itself as the proto container.
                AnnotationLoader annotationLoader = deserializedClassDescriptor.getC().getComponents().getAnnotationAndConstantLoader();
                return ListUtils.immutableCopy(annotationLoader.loadEnumEntryAnnotations(deserializedClassDescriptor.getThisAsProtoContainer$deserialization(), (ProtoBuf.EnumEntry) enumEntry));
            case 18:
                return ChatScreenKt.createSavedStateFactory((RenveLioMapFragment) this.receiver, null, (MapViewModelInitializer) this.argument);
            case 19:
                return ChatScreenKt.createSavedStateFactory((AdsListActivity) this.receiver, null, (SwitchFunction) this.argument);
            case 20:
                return ChatScreenKt.createSavedStateFactory((AdsListContainerFragment) this.receiver, null, (RenveLioFactoryLambda) this.argument);
            case 21:
                return ChatScreenKt.createSavedStateFactory((AdsListFragment) this.receiver, null, (AdsListFunction) this.argument);
            case 22:
                Object callback = this.receiver;
                Object collectionItem = this.argument;
                // With a Function1 as receiver and a CollectionWithAdsCount as argument, the id of
                // the wrapped collection is passed to the callback. The result is Unit, which
                // invokeAny returns as is.
                String collectionId = ((CollectionWithAdsCount) collectionItem).getCollection().getId();
                ((Function1) callback).invoke(collectionId);
                return Unit.INSTANCE;
            case 23:
                Object refiner = this.receiver;
                Object wrappedType = this.argument;
                // The lazy wrapper is unwrapped first, so the refiner gets the underlying type
                // marker rather than the wrapper.
                KotlinTypeMarker typeMarker = ((LazyWrappedType) wrappedType).unwrap();
                return ((KotlinTypeRefiner) refiner).refineType(typeMarker);
            case 24:
                return ChatScreenKt.createSavedStateFactory((CheckboxGroupBottomSheet) this.receiver, null, (SearchFragmentLambda) this.argument);
            case 25:
                return ChatScreenKt.createSavedStateFactory((SearchesListFragment) this.receiver, null, (SearchesViewModelFactory) this.argument);
            case 26:
                Object constructor = this.receiver;
                Object typeRefiner = this.argument;
                NewCapturedTypeConstructor newCapturedTypeConstructor = (NewCapturedTypeConstructor) constructor;
                Iterable types = newCapturedTypeConstructor.getSupertypes();
                // A null supertype collection is treated as empty, so the branch returns an empty
                // list instead of failing in the loop.
                if (types == null) {
                    types = EmptyList.INSTANCE;
                }
                // The list is presized through CollectionUtils.capacityFor with 10 as its second
                // argument. Each supertype is then refined with the argument's KotlinTypeRefiner,
                // keeping the original order.
                ArrayList arrayList = new ArrayList(CollectionUtils.capacityFor(types, 10));
                for (UnwrappedType unwrappedType : (Iterable<UnwrappedType>) types) {
                    KotlinTypeRefiner kotlinTypeRefiner = (KotlinTypeRefiner) typeRefiner;
                    arrayList.add(unwrappedType.refine(kotlinTypeRefiner));
                }
                return arrayList;
            case 27:
                return ChatScreenKt.createSavedStateFactory((EditSearchFragment) this.receiver, null, (AlertsToggleHandler) this.argument);
            case 28:
                return ChatScreenKt.createSavedStateFactory((ReportErrorsFragment) this.receiver, null, (SwitchFunction) this.argument);
            default:
                // Reached for kind 29 and for any kind above 28 or below 0. An unexpected kind is
                // therefore treated as the registration screen, and it fails the cast if the
                // receiver is something else.
                return ChatScreenKt.createSavedStateFactory((RegistrationFragment) this.receiver, null, (SwitchFunction) this.argument);
        }
    }
}
